/*
 * A menu drop-down list that tells a hover listener when the hovered menu item changes and turns
 * two key codes into submenu navigation. The key pair is fixed at construction from the layout
 * direction. onHoverEvent maps the pointer to an adapter item, skipping header rows; onKeyDown
 * opens a selected item's submenu or closes the menu.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;

public final class MenuDropDownListView extends DropDownListBase {
    public ItemHoverListener hoverListener;
    public MenuItemModel hoveredMenuItem;
    public final int advanceKey;
    public final int retreatKey;

    public MenuDropDownListView(Context context, boolean z) {
        super(context, z);
        // Opening and closing submenus follows the layout direction
        if (1 == context.getResources().getConfiguration().getLayoutDirection()) {
            this.advanceKey = 21;
            this.retreatKey = 22;
        } else {
            this.advanceKey = 22;
            this.retreatKey = 21;
        }
    }

    public void setHoverListener(ItemHoverListener hoverListener) {
        this.hoverListener = hoverListener;
    }

    @Override
    public final boolean onHoverEvent(MotionEvent motionEvent) {
        int headersCount;
        MenuListAdapter menuAdapter;
        MenuItemModel item;
        if (this.hoverListener != null) {
            ListAdapter adapter = getAdapter();
            if (adapter instanceof HeaderViewListAdapter) {
                HeaderViewListAdapter headerViewListAdapter = (HeaderViewListAdapter) adapter;
                headersCount = headerViewListAdapter.getHeadersCount();
                menuAdapter = (MenuListAdapter) headerViewListAdapter.getWrappedAdapter();
            } else {
                headersCount = 0;
                menuAdapter = (MenuListAdapter) adapter;
            }
            int pointedPosition;
            int i;
            // The item is null for action 10, a point outside any row, a header row or an index
            // past the adapter end; with one header, position 3 maps to item 2.
            if (motionEvent.getAction() == 10 || (pointedPosition = pointToPosition((int) motionEvent.getX(), (int) motionEvent.getY())) == -1 || (i = pointedPosition - headersCount) < 0 || i >= menuAdapter.getCount()) {
                item = null;
            } else {
                item = menuAdapter.getItem(i);
            }
            MenuItemModel previousItem = this.hoveredMenuItem;
            // Compared by identity, so nothing fires while the pointer stays on one item; exit
            // goes to the old item before the field changes and enter goes to the new one after.
            if (previousItem != item) {
                MenuModel menu = menuAdapter.menu;
                if (previousItem != null) {
                    this.hoverListener.onItemHoverExit(menu, previousItem);
                }
                this.hoveredMenuItem = item;
                if (item != null) {
                    this.hoverListener.onItemHoverEnter(menu, item);
                }
            }
        }
        return super.onHoverEvent(motionEvent);
    }

    @Override
    public final boolean onKeyDown(int i, KeyEvent keyEvent) {
        MenuListAdapter menuAdapter;
        ListMenuItemView listMenuItemView = (ListMenuItemView) getSelectedView();
        // Without a selected view neither key is handled here, and both fall through to the
        // superclass.
        if (listMenuItemView == null || i != this.advanceKey) {
            if (listMenuItemView == null || i != this.retreatKey) {
                return super.onKeyDown(i, keyEvent);
            }
            setSelection(-1);
            ListAdapter adapter = getAdapter();
            if (adapter instanceof HeaderViewListAdapter) {
                menuAdapter = (MenuListAdapter) ((HeaderViewListAdapter) adapter).getWrappedAdapter();
            } else {
                menuAdapter = (MenuListAdapter) adapter;
            }
            // Closes the adapter's menu, unwrapping a header adapter first; the key is then
            // consumed.
            menuAdapter.menu.close(false);
            return true;
        }
        if (listMenuItemView.isEnabled() && listMenuItemView.getItemData().hasSubMenu()) {
            performItemClick(listMenuItemView, getSelectedItemPosition(), getSelectedItemId());
        }
        // The advance key is consumed even when the item is disabled or has no submenu, so the
        // superclass never sees it.
        return true;
    }
}
