package com.tencent.qcloud.tuicore.tree;

import com.tencent.qcloud.tuicore.bean.MyGroupListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a tree of Nodes from a flat list of groups (each child names its parent by parentId)
 * and lists the rows to show.
 */
public class TreeHelper {

    /**
     * All nodes in display order: each root followed by its subtree. Nodes on the first
     * defaultExpandLevel levels start expanded.
     */
    public static <T> List<Node> getSortedNodes(List<T> datas, int defaultExpandLevel) {
        List<Node> nodes = new ArrayList<>();
        for (T data : datas) {
            MyGroupListBean.DataBean group = (MyGroupListBean.DataBean) data;
            nodes.add(new Node(group.getId(), group.getParentId(), group.getTitle(), group));
        }
        for (Node child : nodes) {
            for (Node parent : nodes) {
                if (child != parent && parent.getId() == child.getpId()) {
                    child.setParent(parent);
                    parent.getChildren().add(child);
                    break;
                }
            }
        }
        List<Node> sorted = new ArrayList<>();
        for (Node node : nodes) {
            if (node.isRoot()) {
                addNode(sorted, node, defaultExpandLevel, 1);
            }
        }
        return sorted;
    }

    private static void addNode(List<Node> sorted, Node node, int defaultExpandLevel, int level) {
        sorted.add(node);
        if (level <= defaultExpandLevel) {
            node.setExpand(true);
        }
        node.setIcon(node.isLeaf() ? -1 : 0);
        for (Node child : node.getChildren()) {
            addNode(sorted, child, defaultExpandLevel, level + 1);
        }
    }

    /**
     * The nodes whose ancestors are all expanded, in order.
     */
    public static List<Node> filterVisibleNode(List<Node> nodes) {
        List<Node> visible = new ArrayList<>();
        for (Node node : nodes) {
            if (node.isRoot() || isShown(node)) {
                node.setIcon(node.isLeaf() ? -1 : 0);
                visible.add(node);
            }
        }
        return visible;
    }

    private static boolean isShown(Node node) {
        for (Node parent = node.getParent(); parent != null; parent = parent.getParent()) {
            if (!parent.isExpand()) {
                return false;
            }
        }
        return true;
    }
}
