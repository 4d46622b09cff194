package contract;

/**
 * What a fragment page offers its base: view lookup, the layout id and the Bundle hook.
 */
public interface BaseFragmentView extends ViewFinder {
}
