package com.prirario.nft.lib.android.rx.executor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.prirario.nft.lib.android.foundation.XException;
import com.prirario.nft.lib.android.foundation.utils.XUtils;
import com.prirario.nft.lib.android.rx.RxResult;
import com.prirario.nft.lib.android.rx.XExecuteThread;
import com.prirario.nft.lib.android.rx.XObservable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class XExecutableTest {
    private final XExecutor executor = new XExecutor();
    private final List<Integer> attempts = new ArrayList<>();

    @Before
    public void setUp() {
        XUtils.init(RuntimeEnvironment.getApplication());
    }

    @After
    public void tearDown() {
        executor.close();
    }

    /**
     * Runs on the calling thread; returns the error the task ended with.
     */
    private int errorOf(XExecutable<String> executable, Integer... results) {
        Iterator<Integer> next = Arrays.asList(results).iterator();
        int[] error = {Integer.MIN_VALUE};
        XObservable<String> observable = executable.run(() -> {
            int result = next.next();
            attempts.add(result);
            if (result == -1003) {
                throw new XException(result);
            }
            return new RxResult<>(result);
        }).threadMode(XExecuteThread.CURRENT_THREAD).execute();
        observable.success(r -> error[0] = r.getError()).fail(r -> error[0] = r.getError()).subscribe();
        return error[0];
    }

    @Test
    public void retriesWhileTheFilterAcceptsUpToMaxRetryAttempts() {
        assertEquals(-1006, errorOf(executor.executable(String.class).maxRetry(3).retryFilter(RxResult::isNetError),
                -1006, -1007, -1006, 0));
        assertEquals(Arrays.asList(-1006, -1007, -1006), attempts);

        attempts.clear();
        assertEquals(0, errorOf(executor.executable(String.class).maxRetry(3).retryFilter(RxResult::isNetError),
                -1006, 0));
        assertEquals(Arrays.asList(-1006, 0), attempts);

        attempts.clear();
        assertEquals(-1003, errorOf(executor.executable(String.class).maxRetry(3).retryFilter(RxResult::isNetError), -1003, 0));
        assertEquals(Arrays.asList(-1003), attempts);
    }

    @Test
    public void networkExecutableTriesTwiceOnNetErrorsAndFailsWithoutNetwork() {
        assertEquals(-1006, errorOf(executor.networkExecutable(String.class), -1006, -1006, 0));
        assertEquals(Arrays.asList(-1006, -1006), attempts);

        attempts.clear();
        assertEquals(-5000, errorOf(executor.networkExecutable(String.class), -5000, 0));
        assertEquals(Arrays.asList(-5000), attempts);

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        attempts.clear();
        assertEquals(-1007, errorOf(executor.networkExecutable(String.class), 0));
        assertEquals(0, attempts.size());
    }
}
