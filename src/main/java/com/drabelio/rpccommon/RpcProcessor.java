/*
 * Contract for handling one RpcMessage and turning it into an RpcResult.
 */
package com.drabelio.rpccommon;

public interface RpcProcessor {
    RpcResult process(RpcMessage fromH5);
}
