// Stand-in for androidx.recyclerview's DefaultItemAnimator under its obfuscated name a.w.a.c_2, over the real class.
package a.w.a;

import androidx.recyclerview.widget.DefaultItemAnimator;

public class c_2 extends DefaultItemAnimator {
}
