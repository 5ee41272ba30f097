// Stand-in for ButterKnife's DebouncingOnClickListener under its obfuscated name b.b.b_2 (the served butterknife-runtime
// has it under its real name only).
package b.b;

import butterknife.internal.DebouncingOnClickListener;

public abstract class b_2 extends DebouncingOnClickListener {
}
