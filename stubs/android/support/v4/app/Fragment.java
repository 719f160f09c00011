// Stand-in for the support library's Fragment, which the served uCrop 2.2.0 names in an overload
// of UCrop.start: javac needs the class to choose among the overloads. Nothing creates one.
package android.support.v4.app;

public class Fragment {
}
