/*
 * Forwards every call made through a dynamic proxy to the wrapped object by reflection and turns
 * any failure into an XException. If the target itself throws an XException, each exception
 * listener held by the CloudAPIManagerHelper singleton is told first. Then each interceptor may
 * replace the exception before it is rethrown. Any other failure becomes a general XException.
 */
package com.prirario.nft.android.collectx.cloudapi;

import com.prirario.nft.lib.android.foundation.XError;
import com.prirario.nft.lib.android.foundation.XException;
import com.prirario.nft.lib.android.foundation.exception.XExceptionListener;
import com.prirario.nft.lib.android.foundation.exception.XPriorityExceptionInterceptor;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DynamicProxyHandlerJava implements InvocationHandler {
    private Object object;

    DynamicProxyHandlerJava(Object object) {
        this.object = object;
    }

    @Override
    public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {

        try {
            // A no-argument method reaches here with args null, which Method.invoke accepts for
            // zero parameters.
            return m.invoke(object, args);

        } catch (IllegalAccessException | IllegalArgumentException e) {

            e.printStackTrace();
            throw new XException(XError.GENERAL);

        } catch (InvocationTargetException e) {

            e.printStackTrace();

            if(e.getTargetException() instanceof XException) {
                XException xe = (XException) e.getTargetException();

                // The helper's lock, which its add and remove methods hold, keeps the lists
                // unchanged while they are walked.
                synchronized (CloudAPIManagerHelper.getInstance()) {
                    List<XExceptionListener> listeners = CloudAPIManagerHelper.getInstance().getAllExceptionListener();

                    if(listeners != null) {
                        for(XExceptionListener listener:listeners) {
                            XExceptionListener.listen(listener, xe);
                        }
                    }

                    TreeMap<Integer, XPriorityExceptionInterceptor> interceptors = CloudAPIManagerHelper.getInstance().getAllExceptionInterceptor();

                    if(interceptors != null) {
                        // TreeMap walks keys in ascending order, so the lowest key intercepts
                        // first and each interceptor receives the previous one's result.
                        for(Map.Entry<Integer, XPriorityExceptionInterceptor> entry:interceptors.entrySet() ) {
                            xe = entry.getValue().intercept(xe);
                        }
                    }
                }

                throw xe;
            }

            // Non-XException causes keep only their printed stack trace.
            throw new XException(XError.GENERAL);
        }
    }
}
