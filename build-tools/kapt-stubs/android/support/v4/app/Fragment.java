// Seen by kapt only: arouter-compiler looks this class up to tell fragment routes apart.
package android.support.v4.app;

public class Fragment {
}
