/*
 * Fixes this build's server environment to release, which makes ServerConfig.testServer return
 * false.
 */
package com.callenia.luyan.config;

final class ServerEnvs {
    final static ServerConfig.ServerEnv SERVER = ServerConfig.ServerEnv.REL;
}
