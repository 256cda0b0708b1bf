/*
 * Package-private class in the rpccommon package that declares no members.
 */
package com.drabelio.rpccommon;

class RpcHolder {
}
