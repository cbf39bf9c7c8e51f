/*
 * Maps one row of the local recent_search table through ORMLite annotations: a generated int id
 * and a commodity text column. The one-argument constructor fills only commodity, so id stays 0
 * until ORMLite assigns the generated key when the object is created in the table.
 */
package com.beldelin.ebiz.entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 本地数据库的model
 */

/**
 * 用注解来指定表名
 */
@DatabaseTable(tableName = "recent_search")
public class RecentSearch {

    /**
     * 指定自增,不能和columnName共存
     */
    @DatabaseField(generatedId = true)
    private int id;
    /**
     * columnName = "commodity",在数据库中表的列名
     */
    @DatabaseField(columnName = "commodity")
    private String commodity;


    public RecentSearch(String commodity){
        this.commodity=commodity;
    }
    /**
     * ORMlite需要保留一个无参的构造函数
     */
    public RecentSearch() {
    }

    public void setCommodity(String commodity){
        this.commodity=commodity;
    }
    public String getCommodity(){
        return commodity;
    }

    public int getId() {
        return id;
    }

    /**
     * Changing id changes which row an id-based ORMLite update or delete targets.
     */
    public void setId(int id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return "RecentSearch{" +
                "id=" + id +
                ", commodity='" + commodity + '\'' +
                '}';
    }
}
