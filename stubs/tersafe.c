/*
 * Stand-in for the security SDK's native library: KPGranny2 loads it, and nothing calls into it.
 */
