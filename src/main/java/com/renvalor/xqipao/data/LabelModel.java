/*
 * Every field has both a getter and a setter, so a label can be built or changed in code as well
 * as read from indexLabel's result.
 */
package com.renvalor.xqipao.data;

/**
 * A label a user can pick, in its category.
 */
public class LabelModel {
    private String id;
    private String name;
    private String category_id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }
}
