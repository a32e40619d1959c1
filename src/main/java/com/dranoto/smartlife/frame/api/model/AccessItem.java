/*
 * Empty subclass of BaseModel that declares no fields of its own.
 */
package com.dranoto.smartlife.frame.api.model;

import com.dranoto.smartlife.frame.protocol.message.BaseModel;

public class AccessItem extends BaseModel {
}
