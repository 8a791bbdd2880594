/*
 * Route-registered provider that wraps the greenrobot default EventBus singleton, so every holder
 * of this service posts to and registers on the same bus. init must run before any other method,
 * because each method calls through the bus field that init sets.
 */
package com.prirario.nft.lib.android.core.service;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.prirario.nft.lib.android.core.common.events.BaseEvent;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/XCoreService/EventBusService")
public class EventBusService implements IProvider {
    private EventBus mEventBus;

    @Override
    public void init(Context context) {
        mEventBus = EventBus.getDefault();
    }

    /**
     * 发送事件
     *
     * @param event 事件参数
     */
    public void post(BaseEvent event) {
        mEventBus.post(event);
    }

    /**
     * 发送粘性事件
     *
     * @param event 事件参数
     */
    public void postSticky(BaseEvent event) {
        // The BaseEvent overload is chosen when the static type is BaseEvent; both overloads store
        // the event as the latest sticky event of its class.
        mEventBus.postSticky(event);
    }

    /**
     * 发送粘粘事件
     *
     * @param event 事件参数
     */
    public void postSticky(Object event) {
        mEventBus.postSticky(event);
    }

    /**
     * 提取粘性
     *
     * @return 粘性事件
     */
    public <T> T getSticky(Class<T> eventType) {
        // Returns the most recent sticky event of exactly that class, or null if none was posted
        // or it was removed.
        return mEventBus.getStickyEvent(eventType);
    }

    /**
     * 移除粘性
     */
    public <T> void removeSticky(Class<T> eventType) {
        mEventBus.removeStickyEvent(eventType);
    }

    /**
     * 取消事件
     *
     * @param event 事件参数
     */
    public void cancelEvent(BaseEvent event) {
        // EventBus only allows this from inside a subscriber method handling that event on the
        // posting thread; elsewhere it throws.
        mEventBus.cancelEventDelivery(event);
    }

    /**
     * 监听注册
     *
     * @param subscriber 监听器
     */
    public void register(Object subscriber) {
        // The check is needed because EventBus throws when the same subscriber registers twice, so
        // repeated calls here are harmless.
        if (!mEventBus.isRegistered(subscriber)) {
            mEventBus.register(subscriber);
        }
    }

    /**
     * 监听注销
     *
     * @param subscriber 监听器
     */
    public void unregister(Object subscriber) {
        mEventBus.unregister(subscriber);
    }
}
