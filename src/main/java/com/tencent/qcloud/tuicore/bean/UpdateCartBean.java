/*
 * Request body for a cart change, with a top-level id, item id and number plus a list of ItemsDTO
 * entries that each pair an item id with a number.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class UpdateCartBean {

    private String id;
    /**
     * There is no constructor, so number and itemId start at 0 and items starts at null until set.
     */
    private int number;
    /**
     * itemId is an int here but a String in ItemsDTO, so moving ids between them needs a
     * conversion.
     */
    private int itemId;
    private List<ItemsDTO> items;

    public String getId() {
        return id;
    }

    public int getNumber() {
        return number;
    }

    public int getItemId() {
        return itemId;
    }

    public List<ItemsDTO> getItems() {
        return items;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public void setItems(List<ItemsDTO> items) {
        this.items = items;
    }

    public static class ItemsDTO {

        private String itemId;
        private int number;

        public String getItemId() {
            return itemId;
        }

        public int getNumber() {
            return number;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public void setNumber(int number) {
            this.number = number;
        }
    }
}
