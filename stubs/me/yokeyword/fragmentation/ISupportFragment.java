// Stand-in for Fragmentation (me.yokeyword.fragmentation): the type of the fragments that the
// stack loads, starts, shows and hides.
package me.yokeyword.fragmentation;

public interface ISupportFragment {
}
