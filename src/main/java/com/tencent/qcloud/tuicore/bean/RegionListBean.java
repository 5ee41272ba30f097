/*
 * Models a three-level region tree. RegionListBean holds status fields and a list of Data, each
 * Data holds a list of Child, and each Child a list of Childs. Every level carries code, name,
 * level and isMatching, plus the click and newClick state fields; Data and Child also carry blue.
 * Childs ends the tree, since its child field is a single String instead of a list. No method
 * walks the tree; callers read and write each node through its getters and setters.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class RegionListBean {
    private Integer code;
    private String msg;
    /**
     * success is a String here rather than a boolean, so callers compare text instead of testing a
     * flag.
     */
    private String success;
    /**
     * getData returns this list as stored, so it can be null, and changes to it affect this
     * object.
     */
    private List<Data> data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getSuccess() {
        return success;
    }

    public List<Data> getData() {
        return data;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public void setData(List<Data> data) {
        this.data = data;
    }

    public static class Data {

        /**
         * Sets only code and name. level and child stay null, blue and click false, and newClick
         * 0, so a Data built this way has no children until setChild runs.
         */
        public Data(String code, String name) {
            this.code = code;
            this.name = name;
        }

        private String code;
        private String isMatching;
        /**
         * Boxed Integer, so getLevel returns null when no level was set, and unboxing it then
         * throws.
         */
        private Integer level;
        private String name;
        /**
         * blue and click are independent booleans, both false until set.
         */
        private boolean blue;
        private boolean click;
        /**
         * The explicit 0 matches the int default. It is a plain counter, and no setter checks its
         * bounds.
         */
        private int newClick=0;
        private List<Child> child;

        public List<Child> getChild() {
            return child;
        }

        public String getCode() {
            return code;
        }

        public String getIsMatching() {
            return isMatching;
        }

        public Integer getLevel() {
            return level;
        }

        public String getName() {
            return name;
        }

        public boolean isBlue() {
            return blue;
        }

        public boolean isClick() {
            return click;
        }

        public int getNewClick() {
            return newClick;
        }

        public void setChild(List<Child> child) {
            this.child = child;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setIsMatching(String isMatching) {
            this.isMatching = isMatching;
        }

        public void setLevel(Integer level) {
            this.level = level;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setBlue(boolean blue) {
            this.blue = blue;
        }

        public void setClick(boolean click) {
            this.click = click;
        }

        public void setNewClick(int newClick) {
            this.newClick = newClick;
        }

        public static class Child {
            /**
             * Takes showName first: new Child("East", "01", "Region") sets showName "East", code
             * "01" and name "Region". Data has no showName at all.
             */
            public Child(String showName, String code, String name) {
                this.showName = showName;
                this.code = code;
                this.name = name;
            }

            /**
             * Holds the third level. getChild returns this list itself, which is null until
             * setChild is called.
             */
            private List<Childs> child;
            private String code;
            private String isMatching;
            private Integer level;
            private String name;
            /**
             * showName has a getter but no setter here, so only the constructor assigns it.
             */
            private String showName;
            private boolean blue;
            private boolean click;
            /**
             * Each level keeps its own click and newClick, so setting them on a Data does not
             * change its Child or Childs nodes.
             */
            private int newClick=0;
            public boolean isClick() {
                return click;
            }
            public void setClick(boolean click) {
                this.click = click;
            }
            public int getNewClick() {
                return newClick;
            }
            public void setNewClick(int newClick) {
                this.newClick = newClick;
            }

            public void setChild(List<Childs> child) {
                this.child = child;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setIsMatching(String isMatching) {
                this.isMatching = isMatching;
            }

            public void setLevel(Integer level) {
                this.level = level;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setBlue(boolean blue) {
                this.blue = blue;
            }

            public List<Childs> getChild() {
                return child;
            }

            public String getCode() {
                return code;
            }

            public String getIsMatching() {
                return isMatching;
            }

            public Integer getLevel() {
                return level;
            }

            public String getName() {
                return name;
            }

            public String getShowName() {
                return showName;
            }

            public boolean isBlue() {
                return blue;
            }
            /**
             * Leaf of the tree: it has no blue flag, and its child field is a String rather than a
             * list of nodes.
             */
            public static class Childs {
                /**
                 * Same argument order as Child: showName, then code, then name.
                 */
                public Childs(String showName, String code, String name) {
                    this.showName = showName;
                    this.code = code;
                    this.name = name;
                }
                private String child;
                private String code;
                private String isMatching;
                private Integer level;
                private String name;
                private String showName;
                private boolean click;
                private int newClick=0;
                public boolean isClick() {
                    return click;
                }
                public void setClick(boolean click) {
                    this.click = click;
                }
                public int getNewClick() {
                    return newClick;
                }
                public void setNewClick(int newClick) {
                    this.newClick = newClick;
                }

                public void setChild(String child) {
                    this.child = child;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public void setIsMatching(String isMatching) {
                    this.isMatching = isMatching;
                }

                public void setLevel(Integer level) {
                    this.level = level;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getChild() {
                    return child;
                }

                public String getCode() {
                    return code;
                }

                public String getIsMatching() {
                    return isMatching;
                }

                public Integer getLevel() {
                    return level;
                }

                public String getName() {
                    return name;
                }

                public String getShowName() {
                    return showName;
                }
            }
        }
    }
}
