package app.invoice.dialog;

/**
 * One entry of a sort menu: the label shown, its arrow icon and the key sent to the server.
 */
public class SortOption {
    private String name;
    private String sortKey;
    private int iconRes;

    public SortOption(String name, int iconRes, String sortKey) {
        this.name = name;
        this.iconRes = iconRes;
        this.sortKey = sortKey;
    }

    public String getName() {
        return name;
    }

    public String getSortKey() {
        return sortKey;
    }

    public int getIconRes() {
        return iconRes;
    }
}
