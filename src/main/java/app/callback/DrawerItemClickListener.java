package app.callback;

/**
 * Receives the position of the drawer menu item that was clicked.
 */
public interface DrawerItemClickListener {
    void onDrawerItemClick(int position);
}
