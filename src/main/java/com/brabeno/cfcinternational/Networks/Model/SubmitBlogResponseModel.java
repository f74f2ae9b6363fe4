/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.brabeno.cfcinternational.Networks.Model;

public class SubmitBlogResponseModel {

}
