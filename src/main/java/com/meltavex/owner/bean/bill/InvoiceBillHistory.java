package com.meltavex.owner.bean.bill;

/**
 * An invoice issued or asked for.
 */
public class InvoiceBillHistory {
    private String create_time;
    private String detailurl;
    private String einvoice_sn;
    private String email;
    private String kphjje;
    private String name;
    private String organization_code;
    private String status;
    private String title;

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
}
