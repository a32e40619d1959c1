package com.meltavex.owner.kt.ui.fitment;

import com.google.gson.JsonObject;

import backend.Backend;

/** Renovation records of house 301 put into the stand-in as the steps before a test leave them. */
final class Registrations {

    private Registrations() {
    }

    /** A registration at the given step (decoration_statu) and review status, with dsid "901". */
    static JsonObject at(Backend backend, String step, String status) {
        JsonObject fitment = new JsonObject();
        fitment.addProperty("id", "901");
        fitment.addProperty("dsid", "901");
        fitment.addProperty("user_id", "1");
        fitment.addProperty("house_id", "301");
        fitment.addProperty("community_id", "101");
        fitment.addProperty("is_whitegarbage", "0");
        fitment.addProperty("decoration_range", "局部装修");
        fitment.addProperty("decoration_position", "厨房");
        fitment.addProperty("decoration_types", "水电改造");
        fitment.addProperty("decoration_start_time", "2030-05-01 00:00:00");
        fitment.addProperty("decoration_end_time", "2030-06-30 00:00:00");
        fitment.addProperty("decoration_statu", step);
        fitment.addProperty("status", status);
        return backend.store.insert("fitments", fitment);
    }

    /** A contractor of registration 901 with its name only. */
    static JsonObject company(String name) {
        JsonObject company = new JsonObject();
        company.addProperty("dsid", "901");
        company.addProperty("company_name", name);
        return company;
    }

    /** A contractor of registration 901 with every file its next step asks for. */
    static JsonObject completeCompany(String name) {
        JsonObject company = company(name);
        for (String file : new String[]{"card_rt_img", "card_gh_img", "organization_img", "decoration_imgs"}) {
            company.addProperty(file, "/uploads/" + file + ".png");
        }
        return company;
    }
}
