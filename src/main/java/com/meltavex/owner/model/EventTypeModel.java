/*
 * Serializable value holder for one event type. It holds two codes, a display name, a priority,
 * standard duration, fee and time figures, and a selection flag. The flag is not a constructor
 * argument and starts false, so list code flips it through setSelect. Serializable lets an
 * instance travel through Java serialization intact.
 */
package com.meltavex.owner.model;

import java.io.Serializable;

public class EventTypeModel implements Serializable {
    private String abilityChildCode;
    private String code;
    /**
     * Selection state; neither constructor sets it, so it starts false.
     */
    private boolean isSelect;
    private String name;
    private int priority;
    private int standardDuration;
    private int standardFee;
    private int standardTime;

    /**
     * Leaves every field at its default (null, 0 or false), so callers fill it through the
     * setters.
     */
    public EventTypeModel() {
    }

    /**
     * Sets every field except isSelect, which stays false.
     */
    public EventTypeModel(String abilityChildCode, String code, String name, int priority, int standardDuration, int standardFee, int standardTime) {
        this.abilityChildCode = abilityChildCode;
        this.code = code;
        this.name = name;
        this.priority = priority;
        this.standardDuration = standardDuration;
        this.standardFee = standardFee;
        this.standardTime = standardTime;
    }

    public String getAbilityChildCode() {
        return this.abilityChildCode;
    }

    public String getCode() {
        return this.code;
    }

    public String getName() {
        return this.name;
    }

    public int getPriority() {
        return this.priority;
    }

    public int getStandardDuration() {
        return this.standardDuration;
    }

    public int getStandardFee() {
        return this.standardFee;
    }

    public int getStandardTime() {
        return this.standardTime;
    }

    /**
     * The getter keeps the field's name isSelect, while the matching setter is named setSelect.
     */
    public boolean isSelect() {
        return this.isSelect;
    }

    public void setAbilityChildCode(String abilityChildCode) {
        this.abilityChildCode = abilityChildCode;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setSelect(boolean select) {
        this.isSelect = select;
    }

    public void setStandardDuration(int standardDuration) {
        this.standardDuration = standardDuration;
    }

    public void setStandardFee(int standardFee) {
        this.standardFee = standardFee;
    }

    public void setStandardTime(int standardTime) {
        this.standardTime = standardTime;
    }
}
