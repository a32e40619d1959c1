/*
 * Carries one house record as 41 string fields, each with a plain getter and setter and no parsing
 * or validation. Areas, counts, flags and timestamps all stay as text, so converting them is up to
 * whoever reads the record. Most field names match keys in the sample block above.
 */
package com.meltavex.model.space;

public class House {

    //"billtype":"59",
    //"canrent":"N",
    //"constarea":"49.53",
    //"dmakedate":"2015/2/6 17:01:23",
    //"dr":"0",
    //"factareanum":"48.56",
    //"floor":"lP4UA7OhW7deX/qnav+27A==",
    //"glfdj":"0",
    //"hallnum":"1",
    //"inarea":"22.5",
    //"isleased":"N",
    //"islock":"N",
    //"isrent":"N",
    //"isuse":"N",
    //"kitchennum":"1",
    //"madeareanum":"16.5",
    //"moneyareanum":"0",
    //"owneruid":"0",
    //"pk_corp":"0001A110000000001C7L",
    //"pk_house":"0001A11000000000BV44",
    //"pk_housetype":"0001A11000000000BUJI",
    //"pk_operator":"0003AM100000000025W9",
    //"pk_owner":"0001A11000000000FVL8",
    //"resourcescode":"0001A11000000000C7KS",
    //"resourcestype":"MANHOUSE",
    //"roomno":"acnxV5UikQx76YIGgoGiGg==",
    //"roomnum":"701",
    //"roomtype":"0001A110000000007H83",
    //"salearea":"48.56",
    //"secleve":"0",
    //"state":"1",
    //"toiletnum":"1",
    //"ts":"2015-02-26 18:21:52",
    //"usestata":"0001A11000000000C5IU",
    //"vbillcode":"0000000001",
    //"vbillstatus":"1",
    //"vdef10":"-1",
    //"vdef2":"1",
    //"vdef5":"",
    //"wyarea":"51.1"
    private String billtype;
    /**
     * Flag held as text. The sample holds N, so test it with equals on a string, not as a boolean.
     */
    private String canrent;
    /**
     * Decimal area kept as text, such as 49.53. Parse it with BigDecimal or Double before
     * comparing, since string order puts 100 before 49.53.
     */
    private String constarea;
    /**
     * Date-time text with slashes and no zero padding, unlike ts, so each field needs its own
     * parse pattern.
     */
    private String dmakedate;
    /**
     * Single-digit text in the sample; parse it first if it is used as a number.
     */
    private String dr;
    /**
     * Decimal area text. The sample shares 48.56 with salearea, but nothing in this class links
     * the two.
     */
    private String factareanum;
    /**
     * Not a plain number in the sample, so keep it as opaque text and do not parse it as an
     * integer.
     */
    private String floor;
    private String glfdj;
    /**
     * Count kept as text, sample 1. Integer.parseInt is needed for arithmetic and throws
     * NumberFormatException on empty or non-digit input.
     */
    private String hallnum;
    private String inarea;
    /**
     * Flag text with sample N, like islock, isrent and isuse below.
     */
    private String isleased;
    private String islock;
    private String isrent;
    private String isuse;
    /**
     * Count text like hallnum, parsed the same way.
     */
    private String kitchennum;
    /**
     * Decimal area text. The sample 16.5 has one decimal place where the others have two, so
     * assume no fixed scale.
     */
    private String madeareanum;
    /**
     * Numeric text, sample 0.
     */
    private String moneyareanum;
    private String owneruid;
    /**
     * Opaque key string. Compare it with equals rather than ==, since equal text in separate
     * String instances is not ==.
     */
    private String pk_corp;
    /**
     * Keys like pk_corp; the same equals rule applies to these four.
     */
    private String pk_house;
    private String pk_housetype;
    private String pk_operator;
    private String pk_owner;
    private String resourcescode;
    private String resourcestype;
    /**
     * Like floor, treat this as opaque text; the digits 701 in the sample sit in roomnum, not
     * here.
     */
    private String roomno;
    /**
     * Text even when all digits, as in 701. Parsing would turn 0701 into 701, so keep the string.
     */
    private String roomnum;
    private String roomtype;
    /**
     * Decimal area text, sample 48.56.
     */
    private String salearea;
    private String secleve;
    /**
     * Sample 1 held as text, so compare it with equals.
     */
    private String state;
    private String toiletnum;
    /**
     * Zero-padded date-time text with dashes. In this form string order matches time order, which
     * the unpadded form of dmakedate does not.
     */
    private String ts;
    private String usestata;
    private String vbillcode;
    /**
     * Status text, sample 1; compare it as a string.
     */
    private String vbillstatus;
    /**
     * Sample is -1, so any numeric parse must allow a sign.
     */
    private String vdef10;
    private String vdef2;
    /**
     * Sample is empty text, so check for empty as well as null.
     */
    private String vdef5;
    private String vownername;
    /**
     * Decimal area text, sample 51.1, parsed like constarea.
     */
    private String wyarea;

    /**
     * Each accessor below reads or writes one field directly, with no trimming, parsing or null
     * check.
     */
    public String getBilltype() {
        return billtype;
    }

    public void setBilltype(String billtype) {
        this.billtype = billtype;
    }

    public String getCanrent() {
        return canrent;
    }

    public void setCanrent(String canrent) {
        this.canrent = canrent;
    }

    public String getConstarea() {
        return constarea;
    }

    public void setConstarea(String constarea) {
        this.constarea = constarea;
    }

    public String getDmakedate() {
        return dmakedate;
    }

    public void setDmakedate(String dmakedate) {
        this.dmakedate = dmakedate;
    }

    public String getDr() {
        return dr;
    }

    public void setDr(String dr) {
        this.dr = dr;
    }

    public String getFactareanum() {
        return factareanum;
    }

    public void setFactareanum(String factareanum) {
        this.factareanum = factareanum;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getGlfdj() {
        return glfdj;
    }

    public void setGlfdj(String glfdj) {
        this.glfdj = glfdj;
    }

    public String getHallnum() {
        return hallnum;
    }

    public void setHallnum(String hallnum) {
        this.hallnum = hallnum;
    }

    public String getInarea() {
        return inarea;
    }

    public void setInarea(String inarea) {
        this.inarea = inarea;
    }

    public String getIsleased() {
        return isleased;
    }

    public void setIsleased(String isleased) {
        this.isleased = isleased;
    }

    public String getIslock() {
        return islock;
    }

    public void setIslock(String islock) {
        this.islock = islock;
    }

    public String getIsrent() {
        return isrent;
    }

    public void setIsrent(String isrent) {
        this.isrent = isrent;
    }

    public String getIsuse() {
        return isuse;
    }

    public void setIsuse(String isuse) {
        this.isuse = isuse;
    }

    public String getKitchennum() {
        return kitchennum;
    }

    public void setKitchennum(String kitchennum) {
        this.kitchennum = kitchennum;
    }

    public String getMadeareanum() {
        return madeareanum;
    }

    public void setMadeareanum(String madeareanum) {
        this.madeareanum = madeareanum;
    }

    public String getMoneyareanum() {
        return moneyareanum;
    }

    public void setMoneyareanum(String moneyareanum) {
        this.moneyareanum = moneyareanum;
    }

    public String getOwneruid() {
        return owneruid;
    }

    public void setOwneruid(String owneruid) {
        this.owneruid = owneruid;
    }

    public String getPk_corp() {
        return pk_corp;
    }

    public void setPk_corp(String pk_corp) {
        this.pk_corp = pk_corp;
    }

    public String getPk_house() {
        return pk_house;
    }

    public void setPk_house(String pk_house) {
        this.pk_house = pk_house;
    }

    public String getPk_housetype() {
        return pk_housetype;
    }

    public void setPk_housetype(String pk_housetype) {
        this.pk_housetype = pk_housetype;
    }

    public String getPk_operator() {
        return pk_operator;
    }

    public void setPk_operator(String pk_operator) {
        this.pk_operator = pk_operator;
    }

    public String getPk_owner() {
        return pk_owner;
    }

    public void setPk_owner(String pk_owner) {
        this.pk_owner = pk_owner;
    }

    public String getResourcescode() {
        return resourcescode;
    }

    public void setResourcescode(String resourcescode) {
        this.resourcescode = resourcescode;
    }

    public String getResourcestype() {
        return resourcestype;
    }

    public void setResourcestype(String resourcestype) {
        this.resourcestype = resourcestype;
    }

    public String getRoomno() {
        return roomno;
    }

    public void setRoomno(String roomno) {
        this.roomno = roomno;
    }

    public String getRoomnum() {
        return roomnum;
    }

    public void setRoomnum(String roomnum) {
        this.roomnum = roomnum;
    }

    public String getRoomtype() {
        return roomtype;
    }

    public void setRoomtype(String roomtype) {
        this.roomtype = roomtype;
    }

    public String getSalearea() {
        return salearea;
    }

    public void setSalearea(String salearea) {
        this.salearea = salearea;
    }

    public String getSecleve() {
        return secleve;
    }

    public void setSecleve(String secleve) {
        this.secleve = secleve;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getToiletnum() {
        return toiletnum;
    }

    public void setToiletnum(String toiletnum) {
        this.toiletnum = toiletnum;
    }

    public String getTs() {
        return ts;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    public String getUsestata() {
        return usestata;
    }

    public void setUsestata(String usestata) {
        this.usestata = usestata;
    }

    public String getVbillcode() {
        return vbillcode;
    }

    public void setVbillcode(String vbillcode) {
        this.vbillcode = vbillcode;
    }

    public String getVbillstatus() {
        return vbillstatus;
    }

    public void setVbillstatus(String vbillstatus) {
        this.vbillstatus = vbillstatus;
    }

    public String getVdef10() {
        return vdef10;
    }

    public void setVdef10(String vdef10) {
        this.vdef10 = vdef10;
    }

    public String getVdef2() {
        return vdef2;
    }

    public void setVdef2(String vdef2) {
        this.vdef2 = vdef2;
    }

    public String getVdef5() {
        return vdef5;
    }

    public void setVdef5(String vdef5) {
        this.vdef5 = vdef5;
    }

    public String getVownername() {
        return vownername;
    }

    public void setVownername(String vownername) {
        this.vownername = vownername;
    }

    public String getWyarea() {
        return wyarea;
    }

    public void setWyarea(String wyarea) {
        this.wyarea = wyarea;
    }
}
