// Stand-in for the obfuscated com.pax.api.c_2 (PAX SDK, not served): the base-system manager, known
// to the project only as a type RpcClient tells apart.
package com.pax.api;

public class c_2 {
}
