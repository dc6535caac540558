// Stand-in for Skeleton's SkeletonScreen (com.ethanhua.skeleton), not served: a skeleton shown in
// place of a view or a list until hide().
package com.ethanhua.skeleton;

public interface SkeletonScreen {

    /** Takes the skeleton away and shows the real view or list again. */
    void hide();
}
