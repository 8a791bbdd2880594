/*
 * Checks how getErrorMsg picks a string resource for an error code. The code's sign is ignored, a
 * nonzero sub code changes the name that is looked up, and a name with no resource gives
 * EM_UNKNOWN.
 */
package com.prirario.nft.lib.android.foundation;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class XErrorMsgHelperTest {

    @Test
    public void findsTheMessageByCodeAndFallsBackToUnknown() {
        Context context = RuntimeEnvironment.getApplication();
        String unknown = context.getString(R.string.EM_UNKNOWN);
        assertEquals(context.getString(R.string.EM_1007), XErrorMsgHelper.getErrorMsg(context, -1007, 0));
        // -1007 and 1007 both resolve to EM_1007.
        assertEquals(context.getString(R.string.EM_1007), XErrorMsgHelper.getErrorMsg(context, 1007, 0));
        // with a sub code the name is EM_1007_5, which does not exist
        assertEquals(unknown, XErrorMsgHelper.getErrorMsg(context, -1007, -5));
        // There is no resource for 424242, so the message falls back to unknown.
        assertEquals(unknown, XErrorMsgHelper.getErrorMsg(context, -424242, 0));
    }
}
