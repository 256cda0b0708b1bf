/*
 * RPC message built by two static factories that both set code, name and operation. One also
 * stores a parameter map in params, the other a string in text, and the one not used stays null.
 * Neither factory sets extras.
 */
package com.drabelio.rpccommon;

import java.util.HashMap;

public class RpcMessage {

    public static RpcMessage create(int code, String name, String operation, HashMap<String,
            String> params) {
        RpcMessage result = new RpcMessage();
        result.operation = operation;
        result.name = name;
        result.code = code;
        result.params = params;
        return result;
    }

    public static RpcMessage create(int code, String name, String operation, String data) {
        RpcMessage result = new RpcMessage();
        result.operation = operation;
        result.name = name;
        result.code = code;
        result.text = data;
        return result;
    }

    public String operation = null;

    public String name;

    public int code;

    public HashMap<String, String> params;

    public String text;

    public HashMap<String, String> extras;
}
