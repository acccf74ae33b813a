/*
 * Holds the test deploy host and a certificate endpoint path.
 */
package org.jaltavia.adapter;

class ApiConstants {
  static final String TEST_BASE_URL = "https://preview.host.example";
  static final String CERT_PATH = "/api/v1/getCert";
}
