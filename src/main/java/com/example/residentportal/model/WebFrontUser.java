/*
 * Holds a user record in the shape the server returns it. With no setters and no constructor
 * arguments, its fields keep their defaults (0 or null) unless something writes them directly.
 */
package com.example.residentportal.model;

//服务器返回的用户
public class WebFrontUser {
	private int id;
	private int sqid;
	private String jmbh;
	private String username;
	private String idnumber;
	private String name;
	private String telephone;
	private String image;

	public int getId() {
		return id;
	}

	public int getSqid() {
		return sqid;
	}

	public String getJmbh() {
		return jmbh;
	}

	public String getUsername() {
		return username;
	}

	public String getIdnumber() {
		return idnumber;
	}

	public String getName() {
		return name;
	}

	public String getTelephone() {
		return telephone;
	}

	public String getImage() {
		return image;
	}
}
