package com.tencent.qcloud.tuicore.tree;

import java.util.ArrayList;
import java.util.List;

/**
 * One row of a tree list: its id, its parent's id, the label shown and the bean it was built
 * from. The tree builder links parents and children and sets the icon (-1 for a node with no
 * children).
 */
public class Node {
    private int id;
    private int pId;
    private String name;
    private Object mData;
    private int icon = -1;
    private boolean expand;
    private Node parent;
    private List<Node> children = new ArrayList<>();

    public Node(int id, int pId, String name, Object mData) {
        this.id = id;
        this.pId = pId;
        this.name = name;
        this.mData = mData;
    }

    public int getId() {
        return id;
    }

    public int getpId() {
        return pId;
    }

    public String getName() {
        return name;
    }

    public Object getmData() {
        return mData;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public Node getParent() {
        return parent;
    }

    public void setParent(Node parent) {
        this.parent = parent;
    }

    public List<Node> getChildren() {
        return children;
    }

    /**
     * A node without a parent is a top-level row.
     */
    public boolean isRoot() {
        return parent == null;
    }

    public boolean isLeaf() {
        return children.isEmpty();
    }
}
