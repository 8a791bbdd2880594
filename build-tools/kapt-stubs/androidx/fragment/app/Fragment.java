// Seen by kapt only: makes arouter-compiler take androidx fragments for the support ones it knows.
package androidx.fragment.app;

public class Fragment extends android.support.v4.app.Fragment {
}
