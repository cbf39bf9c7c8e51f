/*
 * Models a paying method as a name and code pair plus a list of nested name and code pairs held as
 * TypeMethodBean objects. Setters store values unchanged and getters return them, so getTypeMethod
 * hands back the same list object that was passed to setTypeMethod. toString prints all three
 * fields and renders the list through each bean's own toString.
 */
package com.beldelin.ebiz.entity;

import java.util.List;

public class PayingMethod {

    private String typeName;
    private String typeCode;
    /**
     * Null until setTypeMethod runs, so until then getTypeMethod returns null and toString prints
     * the text null for it.
     */
    private List<TypeMethodBean> typeMethod;

    @Override
    public String toString() {
        return "PayingMethod{" +
                "typeName='" + typeName + '\'' +
                ", typeCode='" + typeCode + '\'' +
                ", typeMethod=" + typeMethod +
                '}';
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setTypeCode(String typeCode) {
        this.typeCode = typeCode;
    }

    public void setTypeMethod(List<TypeMethodBean> typeMethod) {
        this.typeMethod = typeMethod;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public List<TypeMethodBean> getTypeMethod() {
        return typeMethod;
    }

    /**
     * Static, so beans can be created without an outer PayingMethod; each one carries only a name
     * and a code, with no list of its own.
     */
    public static class TypeMethodBean {

        private String typeName;
        private String typeCode;

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public void setTypeCode(String typeCode) {
            this.typeCode = typeCode;
        }

        public String getTypeName() {
            return typeName;
        }

        public String getTypeCode() {
            return typeCode;
        }

        @Override
        public String toString() {
            return "TypeMethodBean{" +
                    "typeName='" + typeName + '\'' +
                    ", typeCode='" + typeCode + '\'' +
                    '}';
        }
    }
}
