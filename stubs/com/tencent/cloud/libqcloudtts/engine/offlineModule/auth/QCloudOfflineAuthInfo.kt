// Stands in for Tencent Cloud TTS's offline licence info (libqcloudtts); the online mode never uses it.
package com.tencent.cloud.libqcloudtts.engine.offlineModule.auth

class QCloudOfflineAuthInfo
