/*
 * Plain result holder with a payload, a status code and a message.
 */
package com.drabelio.rpccommon;

public class RpcResult {
    public Object data;
    public int status;
    public String message;
}
