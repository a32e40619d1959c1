/*
 * Models a staff directory grouped by type. The top level holds a list of TypeList groups, each
 * group carries its own descriptive fields and a list of StaffUserList entries, and each entry can
 * point back to a group through parent. All fields are private and reached through plain getters
 * and setters, with no logic or validation in any of them. Every level implements Serializable, so
 * a whole tree can be written out at once; parent links form cycles, which Java serialization
 * resolves by writing each object only once. The lists start out null until set.
 */
package com.meltavex.owner.model.response;

import java.io.Serializable;
import java.util.List;

public class ButlerTeamResp implements Serializable {

    /**
     * Null until setTypelist is called, so callers that iterate it must check first.
     */
    private List<TypeList> typelist;

    public List<TypeList> getTypelist() {
        return typelist;
    }

    public void setTypelist(List<TypeList> typelist) {
        this.typelist = typelist;
    }

    /**
     * One group of staff: its own fields plus the member list. Nothing here sets each member's
     * parent to this group when the list is assigned.
     */
    public static class TypeList implements Serializable {
        /**
         * A plain int that is 0 when never set; no code here reads or changes it except its
         * accessors.
         */
        private int startIndex;
        private String profession;
        private String c_time;
        private String profession_desc;
        private String id;
        private String type_name;
        /**
         * Null until set; each entry may carry a parent reference back to the group that holds it.
         */
        private List<StaffUserList> staffUserList;

        public String getC_time() {
            return c_time;
        }

        public String getId() {
            return id;
        }

        public String getProfession() {
            return profession;
        }

        public String getProfession_desc() {
            return profession_desc;
        }

        public List<StaffUserList> getStaffUserList() {
            return staffUserList;
        }

        public int getStartIndex() {
            return startIndex;
        }

        public String getType_name() {
            return type_name;
        }

        public void setC_time(String c_time) {
            this.c_time = c_time;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setProfession(String profession) {
            this.profession = profession;
        }

        public void setProfession_desc(String profession_desc) {
            this.profession_desc = profession_desc;
        }

        public void setStaffUserList(List<StaffUserList> staffUserList) {
            this.staffUserList = staffUserList;
        }

        public void setStartIndex(int startIndex) {
            this.startIndex = startIndex;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        /**
         * One staff member. The counters commenttotal, praisetotal and steptotal are strings that
         * need parsing, while ispraise and isstep are ints that default to 0 when unset.
         */
        public static class StaffUserList implements Serializable{
            private String job;
            private String star;
            private String name;
            private String mobile;
            private String headimgurl;
            private String remark;
            private String pk_housetype;
            private String pk_smallarea;
            private String source_user_id;
            /**
             * Declared as Object, so its runtime type depends on whatever filled it; check it with
             * instanceof before casting.
             */
            private Object working_desc;
            private String working_hours;
            /**
             * Back-reference to the owning group, filled only through setParent. With
             * TypeList.staffUserList it makes the tree cyclic, so code walking both directions
             * must guard against looping.
             */
            private TypeList parent;
            private String commenttotal;
            private String praisetotal;
            private String steptotal;
            private String id;
            /**
             * Stored exactly as set with no range check, so any int given to the setter comes back
             * unchanged.
             */
            private int ispraise;
            private int isstep;

            public String getCommenttotal() {
                return commenttotal;
            }

            public String getHeadimgurl() {
                return headimgurl;
            }

            public String getId() {
                return id;
            }

            public int getIspraise() {
                return ispraise;
            }

            public int getIsstep() {
                return isstep;
            }

            public String getJob() {
                return job;
            }

            public String getMobile() {
                return mobile;
            }

            public String getName() {
                return name;
            }

            public TypeList getParent() {
                return parent;
            }

            public String getPk_housetype() {
                return pk_housetype;
            }

            public String getPk_smallarea() {
                return pk_smallarea;
            }

            public String getPraisetotal() {
                return praisetotal;
            }

            public String getRemark() {
                return remark;
            }

            public String getSource_user_id() {
                return source_user_id;
            }

            public String getStar() {
                return star;
            }

            public String getSteptotal() {
                return steptotal;
            }

            public Object getWorking_desc() {
                return working_desc;
            }

            public String getWorking_hours() {
                return working_hours;
            }

            public void setCommenttotal(String commenttotal) {
                this.commenttotal = commenttotal;
            }

            public void setHeadimgurl(String headimgurl) {
                this.headimgurl = headimgurl;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIspraise(int ispraise) {
                this.ispraise = ispraise;
            }

            public void setIsstep(int isstep) {
                this.isstep = isstep;
            }

            public void setJob(String job) {
                this.job = job;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Does not add this entry to the parent's staffUserList; the caller must keep both
             * sides consistent.
             */
            public void setParent(TypeList parent) {
                this.parent = parent;
            }

            public void setPk_housetype(String pk_housetype) {
                this.pk_housetype = pk_housetype;
            }

            public void setPk_smallarea(String pk_smallarea) {
                this.pk_smallarea = pk_smallarea;
            }

            public void setPraisetotal(String praisetotal) {
                this.praisetotal = praisetotal;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setSource_user_id(String source_user_id) {
                this.source_user_id = source_user_id;
            }

            public void setStar(String star) {
                this.star = star;
            }

            public void setSteptotal(String steptotal) {
                this.steptotal = steptotal;
            }

            public void setWorking_desc(Object working_desc) {
                this.working_desc = working_desc;
            }

            public void setWorking_hours(String working_hours) {
                this.working_hours = working_hours;
            }
        }
    }
}
