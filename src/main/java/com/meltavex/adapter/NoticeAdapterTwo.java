package com.meltavex.adapter;

/**
 * The notice screen's second list adapter. NoticeActivity declares a field of this type but never
 * fills it, so the class has no members.
 */
public class NoticeAdapterTwo {
}
