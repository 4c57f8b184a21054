package app.databinding.fragments;

/**
 * One row of the navigation drawer: an id, a title, an icon and the title's colour ("#rrggbb").
 */
public final class DrawerItem {
    private final int id;
    private final String title;
    private final int icon;
    private final String color;

    public DrawerItem(int id, String title, int icon) {
        // Leaves color null, so callers of getColor must handle null.
        this(id, title, icon, null);
    }

    public DrawerItem(int id, String title, int icon, String color) {
        this.id = id;
        this.title = title;
        this.icon = icon;
        this.color = color;
    }

    /**
     * Title, icon and colour are fixed once the item is built.
     */
    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public String getColor() {
        return color;
    }
}
