package app.di2;

/**
 * The name FragmentComponent implements and its builder returns: the inject methods of
 * FragmentComponent2.
 */
public interface FragmentInjector extends FragmentComponent2 {
}
