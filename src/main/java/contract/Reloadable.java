/*
 * Single-method contract for components that expose a reload action.
 */
package contract;

public interface Reloadable {

    void reload();
}
