// Stand-in for ButterKnife's DebouncingOnClickListener under its obfuscated name b.b.b_2 (butterknife-runtime serves it only under its real name).
package b.b;

import butterknife.internal.DebouncingOnClickListener;

public abstract class b_2 extends DebouncingOnClickListener {
}
