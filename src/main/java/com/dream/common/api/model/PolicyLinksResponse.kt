/*
 * URLs of the privacy policy and user agreement, from getPolicyLinks.
 */
package com.dream.common.api.model

data class PolicyLinksResponse(val privacy_policy_url: String = "", val terms_user_au_url: String = "")
