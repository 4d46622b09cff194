/*
 * Activity view contract adding loading-visibility control and killMyself to ViewFinder's layout
 * and data hooks.
 */
package contract;

public interface BaseActivityView extends ViewFinder{


    void setLoadingVisible(boolean visible);

    void killMyself();
}
