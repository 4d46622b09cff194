/*
 * A single callback that receives only the clicked row's position, with no view or item.
 */
package listadapter;

/**
 * A click on a row of a {@link CommonAdapter}.
 */
public interface OnItemClickListener {

    void onItemClick(int position);
}
