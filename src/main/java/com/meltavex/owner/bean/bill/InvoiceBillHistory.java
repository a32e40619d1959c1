/*
 * An invoice record whose fields are all strings. Because it implements Serializable, the whole
 * object can be serialized in one piece, for example as an Intent extra between screens.
 */
package com.meltavex.owner.bean.bill;

/**
 * An invoice issued or asked for.
 */
public class InvoiceBillHistory implements java.io.Serializable {
    private String create_time;
    private String detailurl;
    private String einvoice_sn;
    private String email;
    /**
     * The amount is a string, so it needs parsing before any calculation.
     */
    private String kphjje;
    private String name;
    private String organization_code;
    private String status;
    private String title;
    /**
     * The invoice type and status are strings compared as text. Here fp_type sits apart from title
     * and name, which hold their own values.
     */
    private String fp_type;
    private String remark;

    public String getCreate_time() {
        return create_time;
    }

    public String getDetailurl() {
        return detailurl;
    }

    public String getEinvoice_sn() {
        return einvoice_sn;
    }

    public String getEmail() {
        return email;
    }

    public String getKphjje() {
        return kphjje;
    }

    public String getName() {
        return name;
    }

    public String getOrganization_code() {
        return organization_code;
    }

    public String getStatus() {
        return status;
    }

    public String getTitle() {
        return title;
    }

    public String getFp_type() {
        return fp_type;
    }

    public String getRemark() {
        return remark;
    }
}
