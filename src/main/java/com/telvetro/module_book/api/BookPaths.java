/*
 * Relative endpoint paths used by BookApi; BOOK_INFO_PATH holds two Retrofit path placeholders.
 */
package com.telvetro.module_book.api;

public interface BookPaths {
  String HOME_PATH = "api/app/book/index";
  String BOOKS_PATH = "api/app/book";
  String BOOK_INFO_PATH = "api/app/bookInfo/book_id={book_id}/st={st}";
  String CLASSIFY_PATH = "api/app/book/classify";
}
