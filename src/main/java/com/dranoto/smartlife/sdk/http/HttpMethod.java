package com.dranoto.smartlife.sdk.http;

/** The HTTP methods a request can use. */
public enum HttpMethod {
    GET, POST, PUT, DELETE
}
