-- Stand-in for the company server's database (H2 in MODE=MSSQLServer): the tables the app's SQL
-- names, the users with their privileges and detail string, and a small seed.
create table utilizatori (user_name varchar(50) primary key, parola varchar(50) not null,
  unitate varchar(50), contabilitate boolean, gestiune boolean, facturare boolean,
  detalii varchar(400));
create table g_produse (COD_MAT varchar(20) primary key, DEN_MAT varchar(100), UM varchar(10),
  TVA_PR double, pret_vanzare double, POZA varchar(max), unitate varchar(50), gestiune varchar(50),
  cod varchar(20), FAVORIT int);
create table parteneri (partener varchar(100), cf varchar(20), atribut_fiscal varchar(10),
  reg_c varchar(30), localitate varchar(50), judet varchar(50), sediul varchar(100),
  banca varchar(50), cont varchar(50));
create table g_documente (i int identity primary key, document_id int, serie varchar(20),
  numar int, nr_doc varchar(30), serie_chitanta varchar(20), nr_chitanta int, tert varchar(100),
  cf varchar(20), UNITATE varchar(50), gestiune varchar(50), DATA_doc varchar(10),
  operator varchar(50), nume_operator varchar(100), achitat double);
create table g_documente_detalii (document_id int, COD_MAT varchar(20), DEN_MAT varchar(100),
  UM varchar(10), cantitate double, pret double, TVA_PR double, valv_ftva double, valv_tva double);

insert into utilizatori values ('agent', 'parola1', 'SC DANIEL SRL', false, true, true,
  'Popescu Ion;1800101123456;AB123456;Str. Lunga 1, Brasov;0722000111;FCT;CHT;MAGAZIN;FD');
insert into g_produse values
  ('P001', 'Apa minerala 2L', 'BUC', 21, 12.1, null, 'SC DANIEL SRL', 'MAGAZIN', 'MARFA', 1),
  ('P002', 'Paine alba', 'BUC', 9, 5.45, null, 'SC DANIEL SRL', 'MAGAZIN', 'PRODUS FINIT', 1),
  ('P003', 'Cafea boabe 1kg', 'KG', 21, 96.8, null, 'SC DANIEL SRL', 'MAGAZIN', 'MARFA', 1),
  ('P004', 'Servicii transport', 'ORA', 21, 100, null, 'SC DANIEL SRL', 'MAGAZIN', 'SERVICIU', 1),
  ('P005', 'Ceai verde', 'BUC', 21, 15, null, 'SC DANIEL SRL', 'DEPOZIT', 'MARFA', 1);
insert into parteneri values
  ('Alfa Comert SRL', 'RO111111', 'RO', 'J08/1/2001', 'Brasov', 'Brasov', 'Str. Mare 2', 'BT', 'RO49BTRL0001'),
  ('Beta Market SA', 'RO222222', 'RO', null, 'Sibiu', 'Sibiu', 'Bd. Unirii 5', 'BCR', 'RO49RNCB0002'),
  ('Client Persoana Fizica', '-', '', null, 'Fagaras', 'Brasov', 'Str. Mica 3', '-', '-');
