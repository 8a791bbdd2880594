/*
 * Checks when XObservable runs an RxTask and when it delivers its callbacks. The task's prepare
 * and run, and every callback that observe attaches, append to the shared calls list, so the list
 * records their order. The task has already run before subscribe, while callbacks arrive only
 * after the main looper is idled. Both fail callbacks fire, and onFinal comes last.
 */
package com.prirario.nft.lib.android.rx;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class XObservableTest {
    private final List<String> calls = new ArrayList<>();

    private RxTask<String> task(int prepareError, RxResult<String> runResult) {
        return new RxTask<String>() {
            @Override
            protected RxResult<String> prepare() {
                calls.add("prepare");
                // A prepare error of 0 lets run go ahead, while a nonzero one ends the task there.
                return rxResultWithError(prepareError);
            }

            @Override
            protected RxResult<String> run() {
                calls.add("run");
                return runResult;
            }
        };
    }

    private XObservable<String> observe(XObservable<String> observable) {
        return observable.observeOn(XSchedulers.main())
                .reqSuccess(r -> calls.add("reqSuccess"))
                .success(r -> calls.add("success " + r.getResult()))
                .fail(r -> calls.add("fail " + r.getError()))
                .fail(r -> calls.add("fail again"))
                .onFinal(() -> calls.add("onFinal"));
    }

    private void idleMain() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void callbacksFollowTheTaskOnTheSchedulerOnceSubscribed() {
        XObservable<String> ok = observe(XObservable.create(task(0, new RxResult<>(0, "x"))));
        idleMain();
        assertEquals(Arrays.asList("prepare", "run"), calls);
        ok.subscribe();
        // Subscribing alone delivers nothing; the callbacks are posted to the main looper.
        assertEquals(2, calls.size());
        idleMain();
        assertEquals(Arrays.asList("prepare", "run", "reqSuccess", "success x", "onFinal"), calls);

        calls.clear();
        observe(XObservable.create(task(0, new RxResult<>(-1006)))).subscribe();
        idleMain();
        // reqSuccess fires whenever run returns a result, even an error, and then the fail
        // callbacks take the error -1006.
        assertEquals(Arrays.asList("prepare", "run", "reqSuccess", "fail -1006", "fail again", "onFinal"), calls);

        calls.clear();
        observe(XObservable.create(task(-1500, null))).subscribe();
        idleMain();
        // A prepare error of -1500 skips run and reqSuccess and goes straight to the fail
        // callbacks.
        assertEquals(Arrays.asList("prepare", "fail -1500", "fail again", "onFinal"), calls);
    }

    @Test
    public void nothingIsDeliveredOnceTheOwnerIsDestroyed() {
        LifecycleOwner owner = new LifecycleOwner() {
            final LifecycleRegistry registry = new LifecycleRegistry(this);

            @Override
            public Lifecycle getLifecycle() {
                return registry;
            }
        };
        LifecycleRegistry lifecycle = (LifecycleRegistry) owner.getLifecycle();
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        List<Runnable> worker = new ArrayList<>();
        // worker::add acts as the task's scheduler, so the task waits in the list until the test
        // runs it.
        observe(XObservable.create(task(0, new RxResult<>(0, "x")), worker::add)).with(owner).subscribe();

        worker.get(0).run();
        lifecycle.setCurrentState(Lifecycle.State.DESTROYED);
        idleMain();
        // The owner is destroyed before the main looper runs, so the posted callbacks never reach
        // calls.
        assertEquals(Arrays.asList("prepare", "run"), calls);
    }
}
