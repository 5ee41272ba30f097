/*
 * Models a reply about one region. RegiobaseBean holds code, msg, success and a DataBean whose
 * fields are all Strings, plus two String lists for pictures and videos. A DataBean can be built
 * empty and filled by setters, or filled at once by its fourteen-argument constructor, which
 * leaves pic and video null. The nested Pic class is a separate value holding url, uid and status;
 * it is not the element type of the pic list, which holds plain Strings.
 */
package com.tencent.qcloud.tuicore.bean;

import java.util.List;

public class RegiobaseBean {

    /**
     * Primitive fields, so code reads 0 and success false until their setters run.
     */
    private int code;
    private DataBean data;
    private String msg;
    private boolean success;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Not static, so a Bean can only be created through an existing RegiobaseBean instance. It
     * exposes company_name through a getter and has no accessor for company_id.
     */
    public class Bean {
        private String company_name;
        private String company_id;

        public String getCompany_name() {
            return company_name;
        }

    }

    /**
     * Static, so it can be created without an enclosing RegiobaseBean.
     */
    public static class DataBean {

        private String regionId;
        private String regionName;
        private String regionFullname;
        private String regionArea;
        /**
         * gdp, populationAmt and regionArea are kept as Strings. Any numeric use needs parsing,
         * and a null or non-numeric value makes that fail.
         */
        private String gdp;
        private String populationAmt;
        private String airportNames;
        private String trainStations;
        private String scenicSpots;
        private String historicalFigures;
        private String localSpecialty;
        private String honoraryTitle;
        private String featuredIndustry;
        private String wellKnownCom;

        /**
         * Both lists are stored and returned as given, with no copy and no empty default, so
         * either can be null.
         */
        private List<String> pic;
        private List<String> video;

        /**
         * Needed because declaring the fourteen-argument constructor removes Java's implicit
         * no-argument one. This constructor leaves every field null.
         */
        public DataBean() {
        }

        /**
         * Arguments map positionally onto the fields in declaration order, regionId first and the
         * last one into wellKnownCom. A swapped pair of Strings compiles without error and lands
         * in the wrong field.
         */
        public DataBean(String regionId, String regionName, String regionFullname, String regionArea, String gdp, String populationAmt, String airportNames, String trainStations,
                        String scenicSpots, String historicalFigures, String localSpecialty, String honoraryTitle, String featuredIndustry, String easternTradition) {
            this.regionId = regionId;
            this.regionName = regionName;
            this.regionFullname = regionFullname;
            this.regionArea = regionArea;
            this.gdp = gdp;
            this.populationAmt = populationAmt;
            this.airportNames = airportNames;
            this.trainStations = trainStations;
            this.scenicSpots = scenicSpots;
            this.historicalFigures = historicalFigures;
            this.localSpecialty = localSpecialty;
            this.honoraryTitle = honoraryTitle;
            this.featuredIndustry = featuredIndustry;
            this.wellKnownCom = easternTradition;
        }

        public String getRegionId() {
            return regionId;
        }

        public String getRegionName() {
            return regionName;
        }

        public String getRegionFullname() {
            return regionFullname;
        }

        public String getRegionArea() {
            return regionArea;
        }

        public String getGdp() {
            return gdp;
        }

        public String getPopulationAmt() {
            return populationAmt;
        }

        public String getAirportNames() {
            return airportNames;
        }

        public String getTrainStations() {
            return trainStations;
        }

        public String getScenicSpots() {
            return scenicSpots;
        }

        public String getHistoricalFigures() {
            return historicalFigures;
        }

        public String getLocalSpecialty() {
            return localSpecialty;
        }

        public String getHonoraryTitle() {
            return honoraryTitle;
        }

        public String getFeaturedIndustry() {
            return featuredIndustry;
        }

        public String getWellKnownCom() {
            return wellKnownCom;
        }

        /**
         * getPic returns the stored list itself, so callers adding to it change this DataBean.
         */
        public List<String> getPic() {
            return pic;
        }

        public List<String> getVideo() {
            return video;
        }

        public void setRegionId(String regionId) {
            this.regionId = regionId;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }

        public void setRegionFullname(String regionFullname) {
            this.regionFullname = regionFullname;
        }

        public void setRegionArea(String regionArea) {
            this.regionArea = regionArea;
        }

        public void setGdp(String gdp) {
            this.gdp = gdp;
        }

        public void setPopulationAmt(String populationAmt) {
            this.populationAmt = populationAmt;
        }

        public void setAirportNames(String airportNames) {
            this.airportNames = airportNames;
        }

        public void setTrainStations(String trainStations) {
            this.trainStations = trainStations;
        }

        public void setScenicSpots(String scenicSpots) {
            this.scenicSpots = scenicSpots;
        }

        public void setHistoricalFigures(String historicalFigures) {
            this.historicalFigures = historicalFigures;
        }

        public void setLocalSpecialty(String localSpecialty) {
            this.localSpecialty = localSpecialty;
        }

        public void setHonoraryTitle(String honoraryTitle) {
            this.honoraryTitle = honoraryTitle;
        }

        public void setFeaturedIndustry(String featuredIndustry) {
            this.featuredIndustry = featuredIndustry;
        }

        public void setWellKnownCom(String wellKnownCom) {
            this.wellKnownCom = wellKnownCom;
        }

        public void setPic(List<String> pic) {
            this.pic = pic;
        }

        public void setVideo(List<String> video) {
            this.video = video;
        }

        /**
         * Static nested value object. status starts as "Success" for every instance and only
         * changes through setStatus.
         */
        public static class Pic {

            private String uid;
            private String url;
            private String status = "Success";

            /**
             * Takes url before uid, the reverse of field order: new Pic("a.png", "1") sets url to
             * "a.png" and uid to "1".
             */
            public Pic(String url, String uid) {
                this.url = url;
                this.uid = uid;
            }


            public String getUid() {
                return uid;
            }


            public String getUrl() {
                return url;
            }


            public String getStatus() {
                return status;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }


            public void setUrl(String url) {
                this.url = url;
            }


            public void setStatus(String status) {
                this.status = status;
            }


        }
    }


}
