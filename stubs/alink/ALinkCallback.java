// Stand-in for the AppLog tracker SDK (not served): the deep-link listener the app registers.
package alink;

public class ALinkCallback {
}
