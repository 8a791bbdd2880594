/*
 * Marker interface that adds no members to IBaseCloudAPI.
 */
package com.prirario.nft.android.collectx.cloudapi.user

import com.prirario.nft.android.collectx.cloudapi.base.IBaseCloudAPI

interface IUserAPI : IBaseCloudAPI {

}
